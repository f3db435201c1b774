/*
 * Room maps this class to cart_table as an auto-numbered integer id plus twenty-four text columns,
 * one per public field. Rows are built through the all-field constructor, both by callers and by
 * Room when it reads query results, and RoomDao reads, inserts, updates and deletes them.
 */
package com.altatia.app176187.RoomDatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cart row. Everything except the key is kept as the text the product screens show;
 * the cart parses prices and quantities when it adds them up. A new row is inserted with id 0
 * and gets the next id.
 */
@Entity(tableName = "cart_table")
public class CartTableEntity {

    /**
     * With autoGenerate, SQLite assigns the key on insert when the value is 0.
     * RoomDao.updateQuantity and deleteProduct address rows only by this id, and insertProduct
     * returns nothing, so the new id is known only from a later query.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String productID;
    public String productVariation;
    public String productNanme;
    public String productImage;
    public String productPrice;
    public String productSaleprice;
    public String stockQuantity;
    public String productManageStock;
    public String productSoldIndividually;
    public String productStatus;
    public String productOnsale;
    /**
     * The only column RoomDao changes in place; because it is text, a value like "3" is replaced
     * whole and never incremented in SQL.
     */
    public String productQuantity;
    public String productCategory;
    public String productParent_id;
    public String productRewards;
    public String amsPriceToDisplay;
    /**
     * RoomDao.getProduct matches this and productID by exact text equality, so a row saved with
     * "0" is not found by a lookup with "".
     */
    public String variationId;
    public String status;
    public String virtual;
    public String _productType;
    public String _amsDiscountPercentage;
    public String regular_price;
    public String _productRating;
    public String _productDefault;

    /**
     * Parameter names and order mirror the fields, and Room matches parameters to columns by name,
     * so each must keep matching its field for Room to build rows from queries.
     */
    public CartTableEntity(int id, String productID, String productVariation, String productNanme,
                           String productImage, String productPrice, String productSaleprice,
                           String stockQuantity, String productManageStock, String productSoldIndividually,
                           String productStatus, String productOnsale, String productQuantity,
                           String productCategory, String productParent_id, String productRewards,
                           String amsPriceToDisplay, String variationId, String status, String virtual,
                           String _productType, String _amsDiscountPercentage, String regular_price,
                           String _productRating, String _productDefault) {
        this.id = id;
        this.productID = productID;
        this.productVariation = productVariation;
        this.productNanme = productNanme;
        this.productImage = productImage;
        this.productPrice = productPrice;
        this.productSaleprice = productSaleprice;
        this.stockQuantity = stockQuantity;
        this.productManageStock = productManageStock;
        this.productSoldIndividually = productSoldIndividually;
        this.productStatus = productStatus;
        this.productOnsale = productOnsale;
        this.productQuantity = productQuantity;
        this.productCategory = productCategory;
        this.productParent_id = productParent_id;
        this.productRewards = productRewards;
        this.amsPriceToDisplay = amsPriceToDisplay;
        this.variationId = variationId;
        this.status = status;
        this.virtual = virtual;
        this._productType = _productType;
        this._amsDiscountPercentage = _amsDiscountPercentage;
        this.regular_price = regular_price;
        this._productRating = _productRating;
        this._productDefault = _productDefault;
    }
}
