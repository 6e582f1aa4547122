/*
 * Keeps payment summaries and transaction details in two separate hash maps, each keyed by the
 * record's own getKey value. Putting a record whose key is already stored replaces the old one.
 * The list methods copy into new lists, so changing a returned list leaves the store untouched;
 * their order follows HashMap iteration and is not stable. Nothing synchronizes access to the
 * maps.
 */
package com.beldara.twgame.sdk.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataStore {

    public Map<String, DetailRecord> detailMap;
    public Map<String, PayResponse> summaryMap;

    public DataStore() {
        detailMap = new HashMap<String, DetailRecord>();
        summaryMap = new HashMap<String, PayResponse>();
    }

    /**
     * 添加消费记录摘要
     */
    public void putSummary(PayResponse payResponse) {
        summaryMap.put(payResponse.getKey(), payResponse);
    }

    /**
     * 添加交易记录详情
     */
    public void putDetail(DetailRecord detailRecord) {
        detailMap.put(detailRecord.getKey(), detailRecord);
    }

    public boolean hasDetail(String key) {
        return detailMap.containsKey(key);
    }

    public boolean hasSummary(String key) {
        return summaryMap.containsKey(key);
    }

    /**
     * 获取摘要
     */
    public PayResponse getSummary(String key) {
        return summaryMap.get(key);
    }

    /**
     * 获取详情
     */
    public DetailRecord getDetail(String key) {
        return detailMap.get(key);
    }

    /**
     * 移除摘要
     */
    public void removeSummary(String key) {
        // A key that is not stored leaves the map unchanged.
        if (summaryMap.containsKey(key))
            summaryMap.remove(key);
    }

    public List<PayResponse> listSummaries() {
        return new ArrayList<PayResponse>(summaryMap.values());
    }

    public List<String> listSummaryKeys() {
        return new ArrayList<String>(summaryMap.keySet());
    }

    public List<String> listKeysByType(String payType) {
        List<String> results = new ArrayList<String>();
        for (PayResponse payResponse : summaryMap.values()) {
            // Matching uses equals, so it is exact and case-sensitive: with summaries of types
            // "A", "B" and "A", asking for "A" returns the two keys whose type is "A".
            if (payResponse.getType().equals(payType)) {
                results.add(payResponse.getKey());
            }
        }
        return results;
    }
}
