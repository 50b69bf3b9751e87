package com.normerix.news.Activities;

import com.normerix.news.Database.BookMarkDetails;

/**
 * One bookmarked post as DatabaseHandler stores it: the post's fields from BookMarkDetails, plus
 * the shown date and the category name.
 */
public class NEws_BookMark extends BookMarkDetails {

    String Date, Cat_Type;

    public String getDate() {
        return Date;
    }

    public void setDate(final String date) {
        Date = date;
    }

    public String getCat_Type() {
        return Cat_Type;
    }

    public void setCat_Type(final String catType) {
        Cat_Type = catType;
    }
}
