package the.mod.hub.enki;

public final class R {}
