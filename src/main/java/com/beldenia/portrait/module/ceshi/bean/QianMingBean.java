package com.beldenia.portrait.module.ceshi.bean;

/**
 * Element type of the quiz screens' (unused) listdata.
 */
public class QianMingBean {
}
