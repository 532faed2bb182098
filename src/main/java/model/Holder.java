/*
 * Memberless generic class whose type parameter must extend Marker.
 */
package model;

public class Holder<T extends Marker> {
}
