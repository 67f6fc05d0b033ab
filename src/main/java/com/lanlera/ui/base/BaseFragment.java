/*
 * Base fragment that reads two optional string arguments, inflates a shared layout, and requires
 * its host to implement OnFragmentInteractionListener. The host is bound in onAttach and cleared
 * in onDetach, so onButtonPressed reaches it only between those two calls. When the fragment is
 * destroyed, it hands itself to the application's leak watcher.
 */
package com.lanlera.ui.base;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlera.IdeaApplication;
import com.lanlera.R;
import com.squareup.leakcanary.RefWatcher;

import timber.log.Timber;

/**
 * Parent Class for All fragments
 * <p>
 */


public abstract class BaseFragment extends Fragment {

  private String param1;
  private String param2;

  /**
   * Refers to the host only between onAttach and onDetach and is null at any other time.
   */
  private OnFragmentInteractionListener listener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Arguments are optional, and a missing key leaves its field null.
    if (getArguments() != null) {
      param1 = getArguments().getString("param1");
      param2 = getArguments().getString("param2");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

    Timber.tag(BaseFragment.class.getSimpleName());

    // The inflated view is not attached here, because the fragment manager adds the returned view
    // to the container itself.
    return inflater.inflate(R.layout.fragment_idea_to_life_base, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Watches the fragment once it is destroyed, so a fragment still reachable afterwards is
    // reported as a leak; skipped when no watcher is available.
    RefWatcher refWatcher = IdeaApplication.getRefWatcher(getActivity());
    if (refWatcher != null) {
      refWatcher.watch(this);
    }
  }

  /**
   * Does nothing when no host is attached.
   */
  public void onButtonPressed(Uri uri) {
    if (listener != null) {
      listener.onFragmentInteraction(uri);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fails fast at attach time, so a host that lacks the interface is caught before any
    // interaction.
    if (context instanceof OnFragmentInteractionListener) {
      listener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(
          context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Drops the host reference so that a detached fragment no longer holds its activity.
    listener = null;
  }

  public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
  }


}
