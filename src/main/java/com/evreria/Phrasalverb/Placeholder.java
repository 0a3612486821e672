/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.evreria.Phrasalverb;

class Placeholder
{
}
