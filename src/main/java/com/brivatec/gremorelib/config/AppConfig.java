/*
 * Holds fixed URL strings as public constants: a base endpoint, a test endpoint and two policy
 * pages.
 */
package com.brivatec.gremorelib.config;

public class AppConfig {



    public static final String TEST_URL = "https://wifi.service.example";

    public static final String USER_URL = "http://www.company.example/html/04simiplayer/user_policy.html";

    public static final String PRIVACY_URL = "http://www.company.example/html/04simiplayer/privacy_policy.html";


    /**
     * Holds the same value as TEST_URL, so both constants point to one host.
     */
    public static final String BASE_URL = "https://wifi.service.example";


}
