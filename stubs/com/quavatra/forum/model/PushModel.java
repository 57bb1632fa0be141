// Stand-in for the maker's base library: names the LeanCloud class of push records.
package com.quavatra.forum.model;

public class PushModel {
}
