/*
 * Rx helpers that collect disposables, move subscription work onto the io or a new-thread
 * scheduler, and read a behavior subject's value.
 */
package ru.talnotec.util

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Returns the same disposable, so the call can end a subscribe chain.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable = apply {
    compositeDisposable.add(this)
}

fun <R> Flowable<R>.subscribeOnNewThread(): Flowable<R> = subscribeOn(Schedulers.newThread())

fun <R> Single<R>.subscribeOnIo(): Single<R> = subscribeOn(Schedulers.io())

fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())

fun Completable.subscribeOnIoCompletable(): Completable = subscribeOn(Schedulers.io())

/**
 * Throws NullPointerException when the subject holds no value yet.
 */
fun <T> BehaviorSubject<T>.getValueOrThrow(): T = value!!

val <T> BehaviorSubject<T>.nonNullValue: T get() = value!!
