/*
 * Package-private class with an empty body, holding no state or behaviour.
 */
package com.valdeza.reach.network.httpclient;

class RetrofitClient{


}
