// Stand-in for the LeanCloud SDK: told on the main thread when a save ends (e is null on success).
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}
