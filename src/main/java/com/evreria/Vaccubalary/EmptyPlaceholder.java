/*
 * Declares an empty package-private class with no members.
 */
package com.evreria.Vaccubalary;

class EmptyPlaceholder {
}
