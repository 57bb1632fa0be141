/*
 * Plain holder for a portrait's name, remote object id and image URL.
 */
package com.beldenia.portrait.model;

public class PortraitModel {
    public String name;
    public String objectId;
    public String url;
}
