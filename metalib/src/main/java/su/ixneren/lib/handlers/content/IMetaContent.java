/*
 * Lifecycle shared by all content: common and client setup, a name and the owning registry.
 */
package su.ixneren.lib.handlers.content;

import su.ixneren.lib.handlers.content.registry.IRegistry;

public interface IMetaContent {
  void initCommon();

  void initClient();

  String getName();

  IRegistry getRegistry();
}
