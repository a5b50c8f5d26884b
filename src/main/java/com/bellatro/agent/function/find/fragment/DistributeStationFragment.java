/*
 * Adds only a lazily created shared instance to LogisticCardFragment; all layout, view binding and
 * loading behaviour is inherited unchanged.
 */
package com.bellatro.agent.function.find.fragment;

/**
 * 物流黄页的零担专线：按地址查找的物流名片，即 LogisticCardFragment（布局和视图绑定都沿用它的）
 */
public class DistributeStationFragment extends LogisticCardFragment {

    /**
     * This static field is separate from any instance the parent class may keep. volatile plus the
     * second null check inside the lock mean that concurrent first calls create at most one
     * object, and every later caller receives that same object.
     */
    private static volatile DistributeStationFragment instance;

    public static DistributeStationFragment getInstance() {
        if (instance == null) {
            synchronized (DistributeStationFragment.class) {
                if (instance == null) {
                    instance = new DistributeStationFragment();
                }
            }
        }
        return instance;
    }
}
