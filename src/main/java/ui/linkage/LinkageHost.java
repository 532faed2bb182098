/*
 * A host accepts a LinkageListener for child events and exposes its ChildLinkage.
 */
package ui.linkage;

public interface LinkageHost {
    void setChildLinkageEvent(LinkageListener childEventListener);

    ChildLinkage getChildLinkage();
}
