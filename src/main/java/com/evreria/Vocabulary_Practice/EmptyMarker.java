/*
 * Declares an empty package-private class with no members.
 */
package com.evreria.Vocabulary_Practice;

class EmptyMarker {
}
