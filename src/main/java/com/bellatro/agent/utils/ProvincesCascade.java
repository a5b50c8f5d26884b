/*
 * Reads the region file once, in the constructor, and keeps only rows down to the requested depth.
 * The result is a map from parent code to an insertion-ordered map of child code to name. A row's
 * depth is its parent's depth plus one, tracked in a temporary map. All later lookups walk the
 * parent map: province by name among the children of 0, names by following codes down, and the
 * children of a code.
 */
package com.bellatro.agent.utils;

import android.content.Context;

import com.bellatro.agent.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 省市区三级联动数据：读 res/raw/china_area.txt（每行 代码,上级代码,名称；省的上级为 0）
 */
public class ProvincesCascade {

    /** 上级代码 -> (代码 -> 名称)，同一上级下按文件顺序 */
    private Map<Long, LinkedHashMap<Long, String>> children = new HashMap<>();

    /**
     * @param depth 读到第几级（0 省，1 市，2 区县）
     */
    public static ProvincesCascade newInstance(Context context, int depth) {
        return new ProvincesCascade(context, depth);
    }

    private ProvincesCascade(Context context, int depth) {
        Map<Long, Integer> depths = new HashMap<>();
        // Parent code 0 is the root at depth -1, so rows whose parent is 0 get depth 0.
        depths.put(0L, -1);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.china_area), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines starting with # are skipped as comments.
                if (line.startsWith("#")) {
                    continue;
                }
                String[] columns = line.split(",");
                long code = Long.parseLong(columns[0]);
                long parent = Long.parseLong(columns[1]);
                // Depth comes from the parent's stored depth, so every parent row must appear in
                // the file before its children.
                int codeDepth = depths.get(parent) + 1;
                // With depth 1, for example, district rows (depth 2) are dropped and only
                // provinces and cities are kept.
                if (codeDepth > depth) {
                    continue;
                }
                depths.put(code, codeDepth);
                LinkedHashMap<Long, String> areas = children.get(parent);
                if (areas == null) {
                    areas = new LinkedHashMap<>();
                    children.put(parent, areas);
                }
                // If a code repeats under the same parent, its name is overwritten but it keeps
                // its first position.
                areas.put(code, columns[2]);
            }
            reader.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 省名对应的代码：省名与 name 一个以另一个开头即可（"浙江" 对 "浙江省"，定位的 "北京市" 对 "北京"），找不到为 0
     */
    public long getProvinceCode(String name) {
        // Searches provinces in file order and returns the first whose name is a prefix of name or
        // has name as a prefix.
        for (Map.Entry<Long, String> entry : children.get(0L).entrySet()) {
            if (entry.getValue().startsWith(name) || name.startsWith(entry.getValue())) {
                return entry.getKey();
            }
        }
        return 0;
    }

    /**
     * 省、市、区代码连成地名，取前 level 级；遇到 0 或查不到的代码就停，
     * 与上一级同名的（直辖市）不重复，如 (330000, 330100, 330106, 2) 为 "浙江省杭州市"
     */
    public String getPositionNameById(long province, long city, long area, int level) {
        long[] codes = {province, city, area};
        StringBuilder name = new StringBuilder();
        String last = "";
        long parent = 0;
        // Stops at level or after the three codes, whichever comes first.
        for (int i = 0; i < level && i < codes.length; i++) {
            LinkedHashMap<Long, String> areas = children.get(parent);
            String areaName = areas == null ? null : areas.get(codes[i]);
            if (areaName == null) {
                break;
            }
            // If a city has the same name as its province, for example both "X市", the name is
            // written once.
            if (!areaName.equals(last)) {
                name.append(areaName);
            }
            last = areaName;
            // Each code becomes the parent for the next lookup, so a city code is only searched
            // among its own province's cities.
            parent = codes[i];
        }
        return name.toString();
    }

    /**
     * 代码下一级的地区（代码 -> 名称，按文件顺序）；没有下一级时为空
     */
    public Map<Long, String> getChildren(long code) {
        LinkedHashMap<Long, String> areas = children.get(code);
        // Returns the stored map itself, so changes made by the caller change the loaded data. A
        // code with no children gets a fresh empty map.
        return areas == null ? new LinkedHashMap<Long, String>() : areas;
    }
}
