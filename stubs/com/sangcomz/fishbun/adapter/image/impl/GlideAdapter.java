// Stand-in for com.sangcomz.fishbun.adapter.image.impl.GlideAdapter (thumbnail loader of an image
// picker library that no package registry serves here). The stand-in FishBun hands picking to the
// system picker, which draws its own thumbnails, so this adapter is only accepted and kept.
package com.sangcomz.fishbun.adapter.image.impl;

public class GlideAdapter {
}
