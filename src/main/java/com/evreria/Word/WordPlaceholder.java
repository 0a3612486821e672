/*
 * Empty package-private class whose constructor does nothing.
 */
package com.evreria.Word;

class WordPlaceholder {
    WordPlaceholder() {
    }
}
