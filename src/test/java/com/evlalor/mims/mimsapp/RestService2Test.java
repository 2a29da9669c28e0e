/*
 * Each test builds an InstituteService from RestService2 with a base URL and ticket, calls one
 * endpoint and blocks for its first result. The login ticket is reused for the token and
 * department calls, while a wrong password or code must still return a result instead of throwing.
 */
package com.evlalor.mims.mimsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlalor.mims.mimsapp.Model.SYST_CodeAccount;
import com.evlalor.mims.mimsapp.Model.SYST_Employee;
import com.evlalor.mims.mimsapp.bean.DZClientBean;
import com.evlalor.mims.mimsapp.bean.TokenBean;
import com.evlalor.mims.mimsapp.constants.InstituteService;
import com.evlalor.mims.mimsapp.request.TokenRequest;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The start path's requests, sent through RestService2 and InstituteService to the stand-in. */
public class RestService2Test {
    private static final String SHOP = "http://demo.mims-server.example/";

    /**
     * Runs once before any test, so StandIn.server() is called before the first request is sent.
     */
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    /**
     * A new RestService2 is built on each call, so a request carries only the URL and ticket
     * passed here.
     */
    private static InstituteService service(String url, String ticket) {
        return new RestService2(url, ticket).getService();
    }

    @Test
    public void accountSetsAreTheSeededRows() {
        // toBlocking().first() waits for the first emitted list, so the asserts check a real
        // result.
        List<SYST_CodeAccount> accounts = service(SHOP, "").getCodeAccount().toBlocking().first();
        // The expected size is read from the same StandIn rows that the service should return.
        assertEquals(StandIn.server().rows("accounts").size(), accounts.size());
        assertEquals("mims_demo", accounts.get(0).BaseName);
    }

    @Test
    public void loginGivesATicketThatFetchInfoAccepts() {
        SYST_Employee employee = service(SHOP, "").checkLogin("mims_demo", "zhangsan", "123").toBlocking().first();
        assertEquals("张三", employee.EmplName);
        assertFalse(employee.Ticket.isEmpty());

        // The ticket goes in the request body here and to the service constructor below.
        TokenRequest request = new TokenRequest();
        request.setToken(employee.Ticket);
        TokenBean token = service(SHOP, employee.Ticket).fetchInfo(request).toBlocking().first();
        assertEquals(0, token.getCode());
        assertTrue(token.getData().contains("exp"));

        assertEquals("02", service(SHOP, employee.Ticket).getDeptID("mims_demo", "zhangsan").toBlocking().first());
    }

    @Test
    public void wrongPasswordGetsNoEmployee() {
        SYST_Employee employee = service(SHOP, "").checkLogin("mims_demo", "zhangsan", "bad").toBlocking().first();
        // A refused login still emits an employee, but its EmplID is null.
        assertEquals(null, employee.EmplID);
    }

    @Test
    public void memberCheckKnowsTheClientAndRefusesAWrongPair() {
        // Member checks use their own host, and the same client with another code must give a
        // false result.
        String url = "http://clientcheck.mims-server.example/";
        DZClientBean right = service(url, "").doMemberCheck("demo", "123456").toBlocking().first();
        assertTrue(right.getResult());
        assertEquals("demo", right.getData().getSName());
        assertFalse(service(url, "").doMemberCheck("demo", "654321").toBlocking().first().getResult());
    }
}
