/*
 * Read-only Gson model of five theme style values; each is kept as the raw JSON text and is null
 * when its key is absent.
 */
package com.altatia.app176187.Mvvm.model.response.PortalResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


/** Base colours and header font of the store theme (Theme.base_style). */
public class BaseStyle {

    /**
     * Colours are kept as strings, so Gson turns a JSON number such as 255 into the text "255" and
     * a JSON true into "true", and nothing here checks the colour format.
     */
    @SerializedName("header_primary_color")
    @Expose
    private String header_primary_color;

    @SerializedName("header_secondary_color")
    @Expose
    private String header_secondary_color;

    @SerializedName("header_font_name")
    @Expose
    private String header_font_name;

    @SerializedName("button_color")
    @Expose
    private String button_color;

    @SerializedName("button_text_color")
    @Expose
    private String button_text_color;

    public String getHeader_primary_color() {
        return header_primary_color;
    }

    public String getHeader_secondary_color() {
        return header_secondary_color;
    }

    public String getHeader_font_name() {
        return header_font_name;
    }

    public String getButton_color() {
        return button_color;
    }

    public String getButton_text_color() {
        return button_text_color;
    }
}
