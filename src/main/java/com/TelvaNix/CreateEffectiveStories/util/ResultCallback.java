/*
 * Single-method callback carrying an untyped result; receivers cast data themselves.
 */
package com.TelvaNix.CreateEffectiveStories.util;

public interface ResultCallback {
    void onResult(Object data);
}
