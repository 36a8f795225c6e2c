package com.mitavel.mdabali.Pojo.Receive;

public class DStatement {

    public static class data {
    }
}
