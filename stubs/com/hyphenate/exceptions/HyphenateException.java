// Stand-in for the Hyphenate chat SDK: the checked exception of SDK calls.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String description) {
        super(description);
    }
}
