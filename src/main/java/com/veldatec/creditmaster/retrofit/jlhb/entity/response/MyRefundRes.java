package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Old complaint list item; superseded by MyRefundRes2. Only named in JlhbService/JlhbHttpMethods signatures; no screen in the project reads a field.
 */
public class MyRefundRes {
}
