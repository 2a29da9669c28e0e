// Stand-in for the SwipeMenuListView library (com.baoyz.swipemenulistview), which no registry here serves:
// only the members this app calls.
package com.baoyz.swipemenulistview;

/** Fills the menu of a row: called once for each row view the list makes. */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
