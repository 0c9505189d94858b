/*
 * Stand-in for the W32API interface of JNA 3's examples jar, which no registry serves: only the two
 * Windows handle types that PlatSdk and DrawCallback name, as opaque native pointers.
 */
package com.sun.jna.examples.win32;

import com.sun.jna.PointerType;

public interface W32API {

    /** Window handle. */
    class HWND extends PointerType {
    }

    /** Device context handle. */
    class HDC extends PointerType {
    }
}
