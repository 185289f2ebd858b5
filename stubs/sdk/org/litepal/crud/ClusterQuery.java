// Stand-in for LitePal's org.litepal.crud.ClusterQuery (LitePal is served by no registry):
// the query that DataSupport.where(...) returns, with the one finder that is called.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    String[] mConditions;

    ClusterQuery() {
    }

    /**
     * The first row (lowest id) that matches the conditions, or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataSupport.query(modelClass, mConditions, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
