/*
 * Mutable holder for a value that may be null. let runs a callback only when a value is present.
 * create wraps any value, createNull starts empty, and setData can change the value later.
 */
package com.telvimex.mobile.domain.utils;

public class Nullable<Data> {
    private Data data;

    private Nullable(Data data) {
        this.data = data;
    }

    private Nullable() {
        this.data = null;
    }

    public static <Data> Nullable create(Data data) {
        return new Nullable<>(data);
    }

    public static <Data> Nullable<Data> createNull() {
        return new Nullable<>();
    }

    public Data get() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * When data is null the function is never called.
     */
    public void let(Function<Data> function) {
        if (this.data != null) {
            function.doSomething(this.data);
        }
    }

    public interface Function<Input> {
        void doSomething(Input data);
    }
}
