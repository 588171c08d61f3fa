// Small stand-in for the com.maiml.library (BaseItemLayout) library: what a row shows on its right:
// nothing, an arrow, or its right-hand text.
package com.maiml.library.config;

public enum Mode {
    NORMAL, ARROW, TEXT
}
