/*
 * Declares the cart table queries that Room implements: list every row, find one by product and
 * variation, insert, change a quantity, and delete one row by id or all rows.
 */
package com.altatia.app176187.RoomDatabase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RoomDao {

    @Query("SELECT * FROM cart_table")
    List<CartTableEntity> getProducts();

    /** The row of one product (and variation, "" or "0" when it has none), or null. */
    @Query("SELECT * FROM cart_table WHERE productID = :productID AND variationId = :variationId LIMIT 1")
    CartTableEntity getProduct(String productID, String variationId);

    /**
     * Uses Room's default abort strategy, so inserting a row whose nonzero id already exists
     * fails.
     */
    @Insert
    void insertProduct(CartTableEntity cartTableEntity);

    @Query("UPDATE cart_table SET productQuantity = :productQuantity WHERE id = :id")
    void updateQuantity(int id, String productQuantity);

    @Query("DELETE FROM cart_table WHERE id = :id")
    void deleteProduct(int id);

    @Query("DELETE FROM cart_table")
    void deleteAll();
}
