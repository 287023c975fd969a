/*
 * Immutable tab description for the tab layout: a title plus the icon resource ids for the
 * selected and unselected states, returned through the CustomTabEntity getters.
 */
package com.dalvono.simiplayer.basic;

import com.flyco.tablayout.listener.CustomTabEntity;

public record TabEntity(String title, int selectedIcon, int unselectedIcon) implements CustomTabEntity {
    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
