/*
 * Stand-in for the host platform's query API result: the rows found.
 */
package kd.bos.openapi.api.result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApiQueryResult {

    private List<Map<String, Object>> rows = new ArrayList<>();

    public List<Map<String, Object>> getRows() {
        return rows;
    }

    public void setRows(List<Map<String, Object>> rows) {
        this.rows = rows;
    }
}
