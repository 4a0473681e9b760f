// Stand-in for the maker's library miveren.hlibs (see README): a one-value callback.
package miveren.hlibs.java;

public interface A<T> {
    void a(T value);
}
