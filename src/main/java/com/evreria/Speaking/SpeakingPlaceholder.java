/*
 * Declares an empty package-private class with no members.
 */
package com.evreria.Speaking;

class SpeakingPlaceholder {
}
