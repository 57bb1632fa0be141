/*
 * Holds an image resource id together with a string tag.
 */
package com.beldenia.portrait.module.peidui.model;

public class CardItem {
	public int imgSrc;
	public String tag;
	
	public CardItem (int imgSrc, String tag) {
		this.imgSrc = imgSrc;
		this.tag = tag;
	}
}
