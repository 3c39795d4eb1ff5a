package com.google.protobuf;

/** Makes default values: a default instance and an empty list. */
public interface x_2 {
    Object createDefault();

    Object createList();
}
