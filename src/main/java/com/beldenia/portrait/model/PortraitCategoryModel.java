/*
 * Category record, Serializable so it can travel as an Intent extra.
 */
package com.beldenia.portrait.model;

import java.io.Serializable;

public class PortraitCategoryModel implements Serializable{
    public String description;
    public String objectId;
    public String url;
    public String name;
}
