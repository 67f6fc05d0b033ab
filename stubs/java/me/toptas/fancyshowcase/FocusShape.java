// Stand-in for me.toptas.fancyshowcase.FocusShape of FancyShowCaseView (not served): the shape of
// the hole a FancyShowCaseView leaves around the view it focuses on.
package me.toptas.fancyshowcase;

public enum FocusShape {
    ROUNDED_RECTANGLE
}
