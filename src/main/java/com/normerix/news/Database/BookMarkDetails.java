/*
 * Holds one bookmark record as five string fields with a getter and a setter for each, and
 * implements Serializable so an instance can be written out whole by standard Java serialization.
 */
package com.normerix.news.Database;

import java.io.Serializable;

public class BookMarkDetails implements Serializable {

    /**
     * Every field starts null and stays null until its setter runs, and no setter checks its
     * argument.
     */
    String ID,Cat_Id,Title,Description,Image;

    public String getID() {
        return ID;
    }

    public void setID(final String id) {
        ID = id;
    }

    public String getCat_Id() {
        return Cat_Id;
    }

    public void setCat_Id(final String catId) {
        Cat_Id = catId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(final String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(final String description) {
        Description = description;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(final String image) {
        Image = image;
    }
}
