/*
 * Holds five distinct instances created once at class load; the class has no other fields or
 * methods, so they differ only by identity.
 */
package app.helpers;

public final class SingletonHolder {
    public static final SingletonHolder first = new SingletonHolder();
    public static final SingletonHolder second = new SingletonHolder();
    public static final SingletonHolder third = new SingletonHolder();
    public static final SingletonHolder fourth = new SingletonHolder();

    public static final SingletonHolder fifth = new SingletonHolder();
}
