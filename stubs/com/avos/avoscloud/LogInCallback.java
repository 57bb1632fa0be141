// Stand-in for the LeanCloud SDK: receives the logged-in user or the error, on the main thread.
package com.avos.avoscloud;

public abstract class LogInCallback<T extends AVUser> {
    public abstract void done(T user, AVException e);
}
