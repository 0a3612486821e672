/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.evreria.Idioms;

class IdiomsStub {
}
