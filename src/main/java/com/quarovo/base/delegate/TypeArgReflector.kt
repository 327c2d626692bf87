/*
 * Uses a subclass's generic type arguments at runtime to create the ViewModel or inflate the
 * ViewBinding that its base class is parameterised with. Each function starts from a given class
 * and checks the type arguments of that class's generic superclass. If none match, it recurses up
 * the hierarchy until a matching class is found. ViewModels come from an activity's or owner's
 * store, and bindings come from the binding class's static inflate methods, called through
 * reflection. Any failure is printed and rethrown as a RuntimeException.
 */
package com.quarovo.base.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.util.Objects

object TypeArgReflector {

  // Walks up the class hierarchy until a ViewModel type argument is found; uses the activity's store.
  @Suppress("UNCHECKED_CAST")
  fun <VM : ViewModel> Fragment.createFragmentViewModel(c: Class<*>?): VM {
    try {
      // The !! also fires after walking past Object, whose superclass is null, so a hierarchy with
      // no match ends in a NullPointerException that each recursion level wraps again.
      val superclass = c!!.genericSuperclass
      if (superclass is ParameterizedType) {
        val actualTypeArguments = (Objects.requireNonNull(superclass) as ParameterizedType).actualTypeArguments
        for (it in actualTypeArguments) {
          val aClass = try {
            // Arguments that are not plain classes, such as a nested generic type or a type
            // variable, fail this cast and are skipped.
            it as Class<*>
          } catch (e: Exception) {
            continue
          }
          // The first matching argument in declaration order wins; for Base<Binding, VM>, Binding
          // is skipped and VM is picked.
          if (ViewModel::class.java.isAssignableFrom(aClass)) {
            // Scoped to the host activity, so fragments of one activity share the instance;
            // requireActivity throws if the fragment is not attached.
            return ViewModelProvider(requireActivity()).get(aClass as Class<VM>)
          }
        }
      }
      // No match at this level, so the search retries from the parent class.
      return createFragmentViewModel(c.superclass)
    } catch (e: Exception) {
      e.printStackTrace()
      throw RuntimeException(e.message, e)
    }
  }

  // Walks up the class hierarchy until a ViewBinding type argument is found and calls its static inflate(LayoutInflater).
  @Suppress("UNCHECKED_CAST")
  fun <V : ViewBinding> LayoutInflater.inflateViewBinding(c: Class<*>?): V {
    try {
      val superclass = c!!.genericSuperclass
      if (superclass is ParameterizedType) {
        val actualTypeArguments = (Objects.requireNonNull(superclass) as ParameterizedType).actualTypeArguments
        for (it in actualTypeArguments) {
          val aClass = try {
            it as Class<*>
          } catch (e: Exception) {
            continue
          }
          if (ViewBinding::class.java.isAssignableFrom(aClass)) {
            // getMethod finds public methods, including inherited ones; invoke gets a null
            // receiver because inflate is static.
            val method = aClass.getMethod("inflate", LayoutInflater::class.java)
            return method.invoke(null, this) as V
          }
        }
      }
      return inflateViewBinding(c.superclass)
    } catch (e: Exception) {
      e.printStackTrace()
      throw RuntimeException(e.message, e)
    }
  }

  // Same lookup, but calls inflate(LayoutInflater, ViewGroup, boolean) with this group as parent.
  @Suppress("UNCHECKED_CAST")
  fun <V : ViewBinding> ViewGroup.inflateViewBindingInGroup(
    c: Class<*>?,
    inflater : LayoutInflater?,
    b : Boolean
  ): V {
    try {
      val superclass = c!!.genericSuperclass
      if (superclass is ParameterizedType) {
        val actualTypeArguments = (Objects.requireNonNull(superclass) as ParameterizedType).actualTypeArguments
        for (it in actualTypeArguments) {
          val aClass = try {
            it as Class<*>
          } catch (e: Exception) {
            continue
          }
          if (ViewBinding::class.java.isAssignableFrom(aClass)) {
            // getDeclaredMethod searches only this class, and Boolean::class.java is the primitive
            // boolean, which matches inflate(LayoutInflater, ViewGroup, boolean).
            val method = aClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            // This group is passed as parent; b decides whether the inflated root is attached to
            // it.
            return method.invoke(null, inflater, this, b) as V
          }
        }
      }
      return inflateViewBindingInGroup(c.superclass, inflater, b)
    } catch (e: Exception) {
      e.printStackTrace()
      throw RuntimeException(e.message, e)
    }
  }

  // Walks up the class hierarchy until a ViewModel type argument is found; uses this owner's store.
  @Suppress("UNCHECKED_CAST")
  fun <VM : ViewModel> ViewModelStoreOwner.createOwnerViewModel(c: Class<*>?): VM {
    try {
      val superclass = c!!.genericSuperclass
      if (superclass is ParameterizedType) {
        val actualTypeArguments = (Objects.requireNonNull(superclass) as ParameterizedType).actualTypeArguments
        for (it in actualTypeArguments) {
          val aClass = try {
            it as Class<*>
          } catch (e: Exception) {
            continue
          }
          if (ViewModel::class.java.isAssignableFrom(aClass)) {
            // Unlike the fragment variant, the store is the receiver itself, so the scope depends
            // on which owner calls it.
            return ViewModelProvider(this).get(aClass as Class<VM>)
          }
        }
      }
      return createOwnerViewModel(c.superclass)
    } catch (e: Exception) {
      e.printStackTrace()
      throw RuntimeException(e.message, e)
    }
  }
}
