package com.google.gson.internal;

/** Makes a new empty instance (a collection or map). */
public interface n_2 {
    Object r();
}
