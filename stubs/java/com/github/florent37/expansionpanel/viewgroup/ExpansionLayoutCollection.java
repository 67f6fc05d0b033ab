// Stand-in for com.github.florent37:expansionpanel's ExpansionLayoutCollection (not served): a
// group of ExpansionLayouts in which, with openOnlyOne, expanding one collapses the others.
package com.github.florent37.expansionpanel.viewgroup;

import com.github.florent37.expansionpanel.ExpansionLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpansionLayoutCollection {
    private final List<ExpansionLayout> layouts = new ArrayList<>();
    private boolean openOnlyOne;

    private final ExpansionLayout.Listener listener = (expansionLayout, expanded) -> {
        if (expanded && openOnlyOne)
            for (ExpansionLayout other : layouts)
                if (other != expansionLayout)
                    other.collapse(true);
    };

    public void add(ExpansionLayout expansionLayout) {
        if (layouts.contains(expansionLayout)) return;
        layouts.add(expansionLayout);
        expansionLayout.addListener(listener);
    }

    public void openOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }
}
