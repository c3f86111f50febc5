/*
 * Drives employee creation through the open-API POST endpoint, and generic person save and delete
 * through the service dispatch, against state that HostTestSupport resets before each test. Each
 * test checks the response JSON and then queries the stored rows per entity to confirm what was or
 * was not written. The cases cover a two-employee add, a repeated add, a bad org number that fails
 * only its own employee, a missing entry date that fails the dry run, an empty assignments array,
 * and a batch delete with a partial failure.
 */
package kd.hrmp.hrpi.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * Adding employees through POST addemployee, and the generic person save and delete.
 */
class AddEmployeeTest {

    /**
     * Resets shared host state so that rows added by one test do not carry into the next; the
     * repeated-add test relies on starting without N1.
     */
    @BeforeEach
    void setUp() {
        HostTestSupport.reset();
    }

    /**
     * Wraps the given employee JSON objects in one array body, so several employees go in one
     * request and can succeed or fail separately.
     */
    private static JsonNode add(String... employees) {
        return HostTestSupport.post("/openapi/employee/addemployee", "[" + String.join(",", employees) + "]");
    }

    /**
     * Returns id-only rows of an entity where one field equals a value; the tests use the array
     * length as a row count.
     */
    private static DynamicObject[] rows(String entity, String field, Object value) {
        return new HRBaseServiceHelper(entity).query("id", new QFilter[]{new QFilter(field, "=", value)});
    }

    @Test
    void addsTwoEmployeesWithAllTheirParts() {
        // The second and third arguments are the entry date and the admin org number, as the
        // failure messages further down show. N1 and N2 differ only in the fourth argument.
        JsonNode result = add(GatewayTest.employee("N1", "2020-01-01", "10000", "1010_S"),
                GatewayTest.employee("N2", "2020-01-01", "10000", "1030_S"));
        assertTrue(result.path("status").asBoolean(), result.toString());
        assertEquals(2, result.path("data").size());
        // Each per-employee item must report success, not just the overall status.
        result.path("data").forEach(item -> assertTrue(item.path("status").asBoolean()));
        Map<String, String> statusByNumber = new HashMap<>();
        for (String number : new String[]{"N1", "N2"}) {
            DynamicObject employee = rows("hrpi_employee", "empnumber", number)[0];
            long id = employee.getLong("id");
            // The dotted path walks from the employee to its assignment and back, which must lead
            // to the same employee ID.
            assertEquals(id, employee.getLong("assignment.employee.id"));
            statusByNumber.put(number, employee.getString("assignment.assignmentstatus"));
            // Each listed entity, the change record included, must hold exactly one row for each
            // new employee.
            for (String entity : new String[]{"hrpi_assignment", "hrpi_empentrel", "hrpi_percontact", "hrpi_perregion",
                "hrpi_perserlen", "hrpi_empposorgrel", "hpfs_chgrecord"}) {
                assertEquals(1, rows(entity, "employee", id).length, entity);
            }
            DynamicObject chgRecord = rows("hpfs_chgrecord", "employee", id)[0];
            assertEquals("1", chgRecord.getString("datastatus"));
            // The change record must carry data status "1" and action number "101010_S", and the
            // employment relation must share the employee's assignment.
            assertEquals("101010_S", chgRecord.getString("chgaction.number"));
            assertEquals(employee.getLong("assignment.id"), rows("hrpi_empposorgrel", "employee", id)[0].getLong("assignment.id"));
        }
        // The fourth argument is the only difference between the two employees, and here it gives
        // assignment status "1" for N1 and "0" for N2.
        assertEquals(Map.of("N1", "1", "N2", "0"), statusByNumber);
    }

    @Test
    void hiredEmployeesAreNotAddedAgain() {
        String n1 = GatewayTest.employee("N1", "2020-01-01", "10000", "1010_S");
        String e001 = GatewayTest.employee("E001", "2020-01-01", "10000", "1010_S");
        add(n1);
        // The second call resends N1 together with the seeded employee E001.
        JsonNode again = add(n1, e001);
        assertFalse(again.path("status").asBoolean());
        // Both items fail with hrpi.100002 and the overall status is false, so an employee number
        // already hired is refused rather than duplicated.
        again.path("data").forEach(item -> assertEquals("hrpi.100002", item.path("errorCode").asText()));
        assertEquals(2, again.path("data").size());
        // N1 still has only the row from the first add.
        assertEquals(1, rows("hrpi_employee", "empnumber", "N1").length);
    }

    @Test
    void unknownBaseDataFailsOnlyItsEmployee() {
        JsonNode result = add(GatewayTest.employee("N1", "2020-01-01", "99999", "1010_S"),
                GatewayTest.employee("N2", "2020-01-01", "10000", "1010_S"));
        // The overall status stays true even though N1 failed; in the cases where every employee
        // fails, it is false.
        assertTrue(result.path("status").asBoolean());
        JsonNode failed = result.path("data").get(0);
        assertEquals("N1", failed.path("primarySign").asText());
        assertEquals("hrpi.100003", failed.path("errorCode").asText());
        // The message names the field adminorg_number and the value 99999, and N1 writes no row
        // while N2 is stored.
        assertEquals("字段“adminorg_number”为“99999”的数据不存在。", failed.path("transferErrorMsg").get(0).asText());
        assertEquals(0, rows("hrpi_employee", "empnumber", "N1").length);
        assertEquals(1, rows("hrpi_employee", "empnumber", "N2").length);
    }

    /**
     * An empty entry date makes the dry run fail on hrpi_empentrel, and nothing at all is written.
     */
    @Test
    void missingMandatoryFieldFailsTheDryRun() {
        JsonNode result = add(GatewayTest.employee("N1", "", "10000", "1010_S"));
        assertFalse(result.path("status").asBoolean());
        JsonNode failed = result.path("data").get(0);
        assertEquals("hrpi.100004", failed.path("errorCode").asText());
        assertEquals("hrpi_empentrel:字段“entrydate”不能为空。", failed.path("transferErrorMsg").get(0).asText());
        assertEquals(0, rows("hrpi_employee", "empnumber", "N1").length);
        // A failed add has no employee ID to filter by, so this query passes a null filter over
        // all change records instead.
        assertEquals(0, new HRBaseServiceHelper("hpfs_chgrecord").query("id", null).length);
    }

    @Test
    void employeeWithoutAssignmentsEndsInTheControllersCatch() {
        // The regex empties the assignments array of the built JSON. The request then fails as a
        // whole with hrpi.100007 and a generic execution error, with no per-employee item.
        JsonNode result = add(GatewayTest.employee("N1", "2020-01-01", "10000", "1010_S").replaceFirst("\"assignments\":\\[[^]]*]", "\"assignments\":[]"));
        assertEquals("hrpi.100007", result.path("errorCode").asText());
        assertEquals("程序执行异常。", result.path("message").asText());
    }

    @Test
    void genericSaveAndDeleteThroughTheDispatch() {
        // A fixed ID of 9001 lets the delete calls below aim at this contact.
        DynamicObject contact = new HRBaseServiceHelper("hrpi_percontact").generateEmptyDynamicObject();
        contact.set("id", 9001L);
        contact.set("employee", 1004L);
        contact.set("phone", "13900000004");
        // The payload is a list of change records, each with a chgRecordId and a changeReqData
        // that maps an entity code to its rows.
        Map<String, Object> saved = DispatchServiceHelper.invokeService("IHRPIPersonGenericService", "saveBatch",
                Map.of("data", List.of(Map.of("chgRecordId", 1L, "changeReqData",
                        Map.of("hrpi_percontact", new DynamicObjectCollection(List.of(contact)))))));
        // An empty error list means every change record was saved.
        assertEquals(List.of(), saved.get("errorResponseDataList"));
        assertEquals("13900000004", rows("hrpi_percontact", "employee", 1004L)[0].getString("phone"));

        // Record 2 deletes 9001, and record 3 names 9001 again together with 9999, which was never
        // saved.
        List<Object> ids = new ArrayList<>(List.of(9001L, 9999L));
        Map<String, Object> deleted = DispatchServiceHelper.invokeService("IHRPIPersonGenericService", "deleteBatch",
                Map.of("data", List.of(Map.of("chgRecordId", 2L, "changeReqData", Map.of("hrpi_percontact", List.of(9001L))),
                        Map.of("chgRecordId", 3L, "changeReqData", Map.of("hrpi_percontact", ids)))));
        List<?> errors = (List<?>) deleted.get("errorResponseDataList");
        assertEquals(1, errors.size());
        // Only 9999 is reported, as a row-level entry under record 3 with allFail false, so a
        // record can fail in part. The text is a Map's toString with ErrorResponseData's field
        // names as keys, so the dispatch hands back nested maps, not beans.
        assertEquals("{chgRecordID=3, errorMap={hrpi_percontact={errorMsg=null, entryErrorMap={9999=数据不存在。}}}, allFail=false, allFailMsg=null}",
                errors.get(0).toString());
        assertEquals(0, rows("hrpi_percontact", "employee", 1004L).length);
    }
}
