/*
 * Declares no members; the private constructor blocks instantiation from other classes.
 */
package com.valdeza.reach.network.httpclient;

public class HttpClientFactory {

    private HttpClientFactory(){
    }


}
