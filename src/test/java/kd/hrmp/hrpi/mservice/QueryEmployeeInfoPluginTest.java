/*
 * Posts employee queries to the host and checks the rows produced with QueryEmployeeInfoPlugin.
 * One test asks for three seeded employees and reads flat dotted keys for the contact, the
 * position relation, the job relation and the superiors. The other checks the raw text layout and
 * that rows is an empty array when nothing matches.
 */
package kd.hrmp.hrpi.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The employee query API with QueryEmployeeInfoPlugin (seed: E004 has no contact; E005's primary
 * relation lies on another assignment than its hrpi_employee.assignment).
 */
class QueryEmployeeInfoPluginTest {

    @BeforeEach
    void setUp() {
        HostTestSupport.reset();
    }

    @Test
    void rowsAreEnrichedFromTheData() {
        // empnumber is given as an array; the assertions below rely on the rows coming back in the
        // order E003, E004, E005.
        JsonNode rows = HostTestSupport.post("/openapi/employee/query", "{\"filter\":{\"empnumber\":[\"E003\",\"E004\",\"E005\"]}}")
                .path("data").path("rows");
        assertEquals(3, rows.size());
        JsonNode e003 = rows.get(0);
        assertEquals("13800000003", e003.path("hrpi_percontact.phone").asText());
        assertEquals("e1003@corp.example.com", e003.path("hrpi_percontact.busemail").asText());
        assertEquals("平台部", e003.path("hrpi_empposorgrel.adminorg.name").asText());
        assertEquals("开发工程师", e003.path("hrpi_empposorgrel.position.name").asText());
        assertEquals("深圳", e003.path("hrpi_empposorgrel.workplace.name").asText());
        assertEquals("E003-R1", e003.path("hrpi_empposorgrel.number").asText());
        assertEquals("工程师", e003.path("hrpi_empjobrel.job.name").asText());
        assertEquals("研发族", e003.path("hrpi_empjobrel.jobfamily.name").asText());
        // superiorinfo is an array of superiors; the first one's employee.number is expected to be
        // E002.
        assertEquals("E002", e003.path("superiorinfo").get(0).path("employee.number").asText());

        JsonNode e004 = rows.get(1);
        // E004 has no contact row in the seed, so the phone key is missing entirely rather than
        // present and empty.
        assertFalse(e004.has("hrpi_percontact.phone"));
        assertEquals("测试工程师", e004.path("hrpi_empposorgrel.position.name").asText());

        JsonNode e005 = rows.get(2);
        assertEquals("13800000005", e005.path("hrpi_percontact.phone").asText());
        // E005's primary relation lies on another assignment, so the position id and superiorinfo
        // are missing, while the job relation is still filled.
        assertFalse(e005.has("hrpi_empposorgrel.position.id"));
        assertFalse(e005.has("superiorinfo"));
        assertEquals("会计师", e005.path("hrpi_empjobrel.job.name").asText());
    }

    @Test
    void answerIsPrettyJsonAndEmptyWhenNothingMatches() {
        // Here empnumber is a single string rather than an array, and it matches no employee.
        String body = HostTestSupport.postText("/openapi/employee/query", "{\"filter\":{\"empnumber\":\"NOPE\"}}");
        // A newline, a two-space indent and a space on each side of the colon are the layout of
        // Jackson's default pretty printer.
        assertTrue(body.contains("\n  \"status\" : true"), body);
        assertTrue(body.contains("\"rows\" : [ ]"), body);
    }
}
