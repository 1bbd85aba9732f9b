stream sport1
