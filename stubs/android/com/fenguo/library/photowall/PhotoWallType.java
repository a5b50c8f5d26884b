// Stand-in for the in-house com.fenguo.library (not served by any registry): the kind of request sent to its photo wall.
package com.fenguo.library.photowall;

public enum PhotoWallType {
    /** 从文件夹里选图 */
    PICK(1);

    private int type;

    PhotoWallType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
