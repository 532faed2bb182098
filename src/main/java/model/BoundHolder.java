/*
 * Memberless generic class whose type parameter must extend Detail.
 */
package model;

public class BoundHolder<T extends Detail> {
}
